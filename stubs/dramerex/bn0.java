// Stand-in for an ads SDK internal (the app's analytics IDs), not served here: a is the
// gmp_app_id, b the fbs_aiid and c the event ID that AdUtils.buildAdUrl puts into a URL.
package dramerex;

public final class bn0 {
    public final String a;
    public final String b;
    public final String c;

    public bn0(String a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
