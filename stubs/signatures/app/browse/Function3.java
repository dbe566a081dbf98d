package app.browse;

/**
 * Signature stub (mapped to kotlin.jvm.functions.Function3 by stubs/mapping.txt). Hand-written: the Kotlin
 * file that implements it (UpdateSectionContent.kt) gives it type arguments, which a generated (raw) stub lacks.
 */
public interface Function3<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
