// Stand-in for an obfuscated media-binary loader (a native engine that cannot run here).
package b.d.a.a.a;

/**
 * Thrown when a callback cannot be registered with the loader.
 */
public class b_2 extends Exception {
}
