// Stand-in for an obfuscated media-binary loader (a native engine that cannot run here).
package b.d.a.a;

/**
 * A callback registered with {@link h}.
 */
public class o {

    public void a() {
    }

}
