package j.b.b.a.e.a;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

/** Shortened name of koin-androidx-viewmodel's ViewModelStoreOwnerExtKt: b is getViewModel. */
public final class a {
    private a() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends ViewModel> T b(ViewModelStoreOwner owner, kotlin.reflect.KClass<T> type,
                                            j.b.c.k.a qualifier, kotlin.jvm.functions.Function0 parameters) {
        return (T) org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt.getViewModel(owner, qualifier, null, type, parameters);
    }
}
