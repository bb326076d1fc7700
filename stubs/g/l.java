package g;

/** Shortened name of kotlin.NoWhenBranchMatchedException. */
public class l extends kotlin.NoWhenBranchMatchedException {
}
