package androidx.lifecycle;

/** Shortened name of MutableLiveData: j postValue, l setValue, e getValue, f observe. */
public class y<T> extends MutableLiveData<T> {
    public final void j(T value) {
        postValue(value);
    }

    public final void l(T value) {
        setValue(value);
    }

    public final T e() {
        return getValue();
    }

    public final void f(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
