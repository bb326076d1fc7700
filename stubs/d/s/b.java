package d.s;

/** Shortened name of androidx.multidex.MultiDexApplication. */
public class b extends androidx.multidex.MultiDexApplication {
}
