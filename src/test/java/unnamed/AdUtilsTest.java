/*
 * Robolectric tests of the AdUtils helpers: DER signature validation, the minimal positive form of
 * big-endian integers, the 32-byte key check in the constructor, length-prefixed Parcel fields,
 * HTTP request to JSON conversion, ad URL templating and curve parameter lookup. Two helpers build
 * inputs: one narrows ints to bytes, the other wraps two integers in a DER SEQUENCE. A small
 * subclass exists only so that the constructor can be called.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.net.URL;
import java.security.InvalidKeyException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdUtilsTest {

    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // The cast keeps the low 8 bits, so 0xff becomes the byte -1.
            result[i] = (byte) values[i];
        }
        return result;
    }

    /** SEQUENCE { INTEGER r, INTEGER s }, in short or long length form as its size needs. */
    private static byte[] der(byte[] r, byte[] s) {
        // The body counts a tag and a length byte for each INTEGER (2 + 2) plus their values:
        // one-byte r and s give 6.
        int length = 4 + r.length + s.length;
        // Below 128 the length fits in one byte; otherwise 0x81 precedes a single length byte,
        // which covers lengths up to 255.
        byte[] head = length < 128 ? bytes(0x30, length) : bytes(0x30, 0x81, length);
        byte[] result = new byte[head.length + length];
        System.arraycopy(head, 0, result, 0, head.length);
        int at = head.length;
        // 2 is the INTEGER tag.
        result[at++] = 2;
        result[at++] = (byte) r.length;
        System.arraycopy(r, 0, result, at, r.length);
        at += r.length;
        result[at++] = 2;
        result[at++] = (byte) s.length;
        System.arraycopy(s, 0, result, at, s.length);
        return result;
    }

    @Test
    public void derSignatureRules() {
        // The smallest valid case is a SEQUENCE of length 6 holding two one-byte INTEGERs with the
        // value 1.
        assertTrue(AdUtils.isValidDerSignature(bytes(0x30, 6, 2, 1, 1, 2, 1, 1)));
        // 0x80 and 0xff have the high bit set, so a leading zero is needed to keep them positive.
        assertTrue("zero before a high byte", AdUtils.isValidDerSignature(der(bytes(0, 0x80), bytes(0, 0xff))));
        // A 100-byte r whose first byte is nonzero is still minimal.
        byte[] r = new byte[100];
        r[0] = 1;
        assertTrue("long form", AdUtils.isValidDerSignature(der(r, new byte[]{1})));

        // The declared length is 5, and the second INTEGER lacks its value byte.
        assertFalse("too short", AdUtils.isValidDerSignature(bytes(0x30, 5, 2, 1, 1, 2, 1)));
        // 0x31 is not the SEQUENCE tag 0x30.
        assertFalse("not a SEQUENCE", AdUtils.isValidDerSignature(bytes(0x31, 6, 2, 1, 1, 2, 1, 1)));
        assertFalse("length 128", AdUtils.isValidDerSignature(bytes(0x30, 0x80, 2, 1, 1, 2, 1, 1)));
        // A length below 128 must use the one-byte form.
        assertFalse("long form of a short length", AdUtils.isValidDerSignature(bytes(0x30, 0x81, 6, 2, 1, 1, 2, 1, 1)));
        // The declared 7 differs from the 6 bytes that follow.
        assertFalse("length off", AdUtils.isValidDerSignature(bytes(0x30, 7, 2, 1, 1, 2, 1, 1)));
        // The 7 bytes match the declared length, but the two INTEGERs end one byte early.
        assertFalse("trailing byte", AdUtils.isValidDerSignature(bytes(0x30, 7, 2, 1, 1, 2, 1, 1, 0)));
        // An INTEGER needs at least one value byte.
        assertFalse("empty r", AdUtils.isValidDerSignature(bytes(0x30, 6, 2, 0, 2, 2, 1, 1)));
        // A first byte with the high bit set reads as negative.
        assertFalse("negative r", AdUtils.isValidDerSignature(der(bytes(0x80), bytes(1))));
        // A leading zero before a byte below 0x80 is needless padding.
        assertFalse("padded r", AdUtils.isValidDerSignature(der(bytes(0, 1), bytes(1))));
        assertFalse("negative s", AdUtils.isValidDerSignature(der(bytes(1), bytes(0x80))));
        assertFalse("padded s", AdUtils.isValidDerSignature(der(bytes(1), bytes(0, 1))));
    }

    @Test
    public void trimLeadingZerosKeepsTheMinimalPositiveForm() {
        // Zeros are dropped up to the first nonzero byte.
        assertArrayEquals(bytes(5), AdUtils.trimLeadingZeros(bytes(0, 0, 5)));
        // A high first byte keeps the one zero in front of it.
        assertArrayEquals(bytes(0, 0x80), AdUtils.trimLeadingZeros(bytes(0, 0x80)));
        // A high first byte with no zero in front gets one added.
        assertArrayEquals(bytes(0, 0x80), AdUtils.trimLeadingZeros(bytes(0x80)));
        // An all-zero input leaves a single zero.
        assertArrayEquals(bytes(0), AdUtils.trimLeadingZeros(bytes(0, 0, 0)));
    }

    @Test
    public void keyMustBe32Bytes() {
        // A 32-byte key is accepted without an exception.
        new Key(new byte[32]);
        try {
            new Key(new byte[31]);
            // AssertionError is an Error, so the catch below, which takes only Exception, lets it
            // through and the test fails.
            throw new AssertionError("31 bytes accepted");
        } catch (Exception e) {
            assertTrue(e instanceof InvalidKeyException);
        }
    }

    @Test
    public void sizedParcelFields() {
        Parcel parcel = Parcel.obtain();
        AdUtils.writeStringField(parcel, 1, null);
        // A null string writes neither header nor value.
        assertEquals("a null field writes nothing", 0, parcel.dataSize());

        AdUtils.writeIntArrayField(parcel, 5, new int[]{7, 8});
        AdUtils.writeParcelableArrayField(parcel, 6, new Parcelable[]{null, new Point(3, 4)}, 0);
        AdUtils.writeTwoShorts(parcel, 1, 8);
        parcel.setDataPosition(0);
        // The header int holds the field id in its low 16 bits and 0xFFFF above it, followed by a
        // size int.
        assertEquals(0xFFFF0005, parcel.readInt());
        // The 12 bytes are the element count plus two ints.
        assertEquals(12, parcel.readInt());
        assertArrayEquals(new int[]{7, 8}, parcel.createIntArray());
        assertEquals(0xFFFF0006, parcel.readInt());
        // The 20 bytes are the count 2, a zero for the null element, then the Point's size 8 and
        // its two ints.
        assertEquals(20, parcel.readInt());
        assertEquals(2, parcel.readInt());
        assertEquals("null element", 0, parcel.readInt());
        assertEquals("element size", 8, parcel.readInt());
        assertEquals(3, parcel.readInt());
        assertEquals(4, parcel.readInt());
        // The two shorts are packed into one int: 1 in the low half and 8 in the high half.
        assertEquals(0x00080001, parcel.readInt());
        parcel.recycle();
    }

    @Test
    public void requestToJsonLeavesOutEmptyHeadersAndMissingBody() throws Exception {
        JSONObject bare = AdUtils.requestToJson(new HttpRequest(new HttpRequest.Url("https://example.com/a"), "GET", new HeaderList(), null));
        // Empty headers and a null body are left out, so only firstline remains.
        assertEquals(1, bare.length());
        assertEquals("https://example.com/a", bare.getJSONObject("firstline").getString("uri"));
        assertEquals("GET", bare.getJSONObject("firstline").getString("verb"));

        JSONObject full = AdUtils.requestToJson(new HttpRequest(new HttpRequest.Url("https://example.com/b"), "POST", new HeaderList("Accept", "*/*"), new RequestBody("hi")));
        assertEquals("Accept", full.getJSONArray("headers").getJSONObject(0).getString("name"));
        assertEquals("*/*", full.getJSONArray("headers").getJSONObject(0).getString("value"));
        // The body is the Base64 of its text, with a trailing line break.
        assertEquals("aGk=\n", full.getString("body"));
    }

    @Test
    public void buildAdUrlFillsTheEventIdAndKeepsATemplateAeid() throws Exception {
        dramerex.bn0 ids = new dramerex.bn0("app", "inst", "ev1");
        // The placeholder arrives percent-encoded and is still replaced by the event id.
        Uri filled = Uri.parse(AdUtils.buildAdUrl(new URL("https://example.com/c?e=%5Bgw_fbsaeid%5D"), ids, null).toString());
        assertEquals("ev1", filled.getQueryParameter("e"));
        // The ids are also added as query parameters of their own.
        assertEquals("app", filled.getQueryParameter("gmp_app_id"));
        assertEquals("inst", filled.getQueryParameter("fbs_aiid"));
        assertEquals("ev1", filled.getQueryParameter("fbs_aeid"));

        Uri own = Uri.parse(AdUtils.buildAdUrl(new URL("https://example.com/c?fbs_aeid=[gw_fbsaeid]x"), ids, new dramerex.jr0()).toString());
        // An fbs_aeid already in the URL is kept with its placeholder filled, not replaced.
        assertEquals("ev1x", own.getQueryParameter("fbs_aeid"));
    }

    @Test
    public void curveParamsFollowTheOrdinals() throws Exception {
        // Each spec maps to a curve whose field size matches: 256, 384 and 521 bits.
        assertEquals(256, AdUtils.getCurveParams(ParameterSpec.NIST_P256).getCurve().getField().getFieldSize());
        assertEquals(384, AdUtils.getCurveParams(ParameterSpec.NIST_P384).getCurve().getField().getFieldSize());
        assertEquals(521, AdUtils.getCurveParams(ParameterSpec.NIST_P521).getCurve().getField().getFieldSize());
    }

    /**
     * This subclass lets the AdUtils constructor, which checks the key length, run.
     */
    private static final class Key extends AdUtils {
        Key(byte[] key) {
            super(key);
        }

        /**
         * Only the constructor matters in these tests, so these overrides return null.
         */
        @Override
        public android.graphics.Typeface createFromResources(android.content.Context context,
                androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry entry,
                android.content.res.Resources resources, int style) {
            return null;
        }

        @Override
        public android.graphics.Typeface createFromFontInfo(android.content.Context context,
                androidx.core.provider.FontsContractCompat.FontInfo[] fonts, int style) {
            return null;
        }

        @Override
        public android.graphics.Typeface createFromResourceFile(android.content.Context context,
                android.content.res.Resources resources, int id, String path) {
            return null;
        }
    }
}
