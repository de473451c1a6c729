// Stand-in for an obfuscated media-binary loader (a native engine that cannot run here).
package b.d.a.a;

import android.content.Context;

import b.d.a.a.a.b_2;

/**
 * Takes the callbacks an activity registers. No binary is ever loaded, so none is called.
 */
public class h {

    public static h a(Context context) {
        return new h();
    }

    public void a(o callback) throws b_2 {
    }

}
