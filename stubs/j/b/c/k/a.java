package j.b.c.k;

/** Shortened name of Koin's Qualifier: a Koin qualifier as the first commit passes it. */
public interface a extends org.koin.core.qualifier.Qualifier {
}
