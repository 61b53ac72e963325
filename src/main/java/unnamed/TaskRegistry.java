/*
 * Keeps an insertion-ordered map of entries. It is filled either by putConverted, which copies
 * string-keyed values and boxes primitive arrays, or by getOrCreate, which lazily makes a
 * WorkToken for each WorkKey. remove and removeAllFor take tokens out, either by key or by
 * matching the key's id. The map is raw, so nothing enforces which kind of key or value it holds,
 * and the WorkKey methods cast what they find.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TaskRegistry
{
    public final LinkedHashMap entries;


    public TaskRegistry(byte b)
    {
        // Both branches build the same empty map, so the byte has no effect on state.
        switch (b)
        {
            case 1:
                this.entries = new LinkedHashMap();
                break;

            default:
                this.entries = new LinkedHashMap();
                break;
        }
    }


    /**
     * Copies the map in; primitive arrays are stored as boxed arrays.
     */
    public final void putConverted(HashMap map)
    {
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext())
        {
            Map.Entry entry = (Map.Entry)iterator.next();
            String key = (String)entry.getKey();
            Object value = entry.getValue();
            // Null values are stored as null under their key.
            if (value == null)
            {
                value = null;
            }
            else
            {
                Class valueClass = value.getClass();
                ClassRef clazz = ClassRefs.of(valueClass);
                // Values whose class matches this list, such as String, String[] and the boxed
                // array types, skip conversion and are stored as they are.
                if ((clazz.equals(ClassRefs.of(Boolean.TYPE))) ||
                        (clazz.equals(ClassRefs.of(Byte.TYPE))) ||
                        (clazz.equals(ClassRefs.of(Integer.TYPE))) ||
                        (clazz.equals(ClassRefs.of(Long.TYPE))) ||
                        (clazz.equals(ClassRefs.of(Float.TYPE))) ||
                        (clazz.equals(ClassRefs.of(Double.TYPE))) ||
                        (clazz.equals(ClassRefs.of(String.class))) ||
                        (clazz.equals(ClassRefs.of(Boolean[].class))) ||
                        (clazz.equals(ClassRefs.of(Byte[].class))) ||
                        (clazz.equals(ClassRefs.of(Integer[].class))) ||
                        (clazz.equals(ClassRefs.of(Long[].class))) ||
                        (clazz.equals(ClassRefs.of(Float[].class))) ||
                        (clazz.equals(ClassRefs.of(Double[].class))) ||
                        (clazz.equals(ClassRefs.of(String[].class))));
                else
                {
                    Object converted;
                    // Primitive arrays are copied element by element into a new boxed array of the
                    // same length, autoboxing each element; for example, int[]{1, 2} becomes
                    // Integer[]{1, 2}.
                    if (clazz.equals(ClassRefs.of(boolean[].class)))
                    {
                        boolean[] source = (boolean[])value;
                        int length = source.length;
                        Boolean[] boxed = new Boolean[length];
                        for (int i = 0; i < length; i++)
                            boxed[i] = source[i];
                        converted = boxed;
                    }
                    else if (clazz.equals(ClassRefs.of(byte[].class)))
                    {
                        byte[] source = (byte[])value;
                        int i = 0;
                        int length = source.length;
                        Byte[] boxed = new Byte[length];
                        while (i < length)
                        {
                            boxed[i] = source[i];
                            i++;
                        }
                        converted = boxed;
                    }
                    else if (clazz.equals(ClassRefs.of(int[].class)))
                    {
                        int[] source = (int[])value;
                        int i = 0;
                        int length = source.length;
                        Integer[] boxed = new Integer[length];
                        while (i < length)
                        {
                            boxed[i] = source[i];
                            i++;
                        }
                        converted = boxed;
                    }
                    else if (clazz.equals(ClassRefs.of(long[].class)))
                    {
                        long[] source = (long[])value;
                        int i = 0;
                        int length = source.length;
                        Long[] boxed = new Long[length];
                        while (i < length)
                        {
                            boxed[i] = source[i];
                            i++;
                        }
                        converted = boxed;
                    }
                    else if (clazz.equals(ClassRefs.of(float[].class)))
                    {
                        float[] source = (float[])value;
                        int i = 0;
                        int length = source.length;
                        Float[] boxed = new Float[length];
                        while (i < length)
                        {
                            boxed[i] = source[i];
                            i++;
                        }
                        converted = boxed;
                    }
                    else if (clazz.equals(ClassRefs.of(double[].class)))
                    {
                        double[] source = (double[])value;
                        int i = 0;
                        int length = source.length;
                        Double[] boxed = new Double[length];
                        while (i < length)
                        {
                            boxed[i] = source[i];
                            i++;
                        }
                        converted = boxed;
                    }
                    else
                    {
                        // Any other type, such as a char[] or a Map, is reported here. The return
                        // then ends the whole method, so entries already copied stay in the map
                        // and the rest of the input is skipped.
                        ErrorReporter.fail("Key ", key, " has invalid type ", clazz);
                        return;
                    }
                    value = converted;
                }
            }
            // A repeated key replaces the old value but keeps its original position, because
            // LinkedHashMap order is unaffected by reinsertion.
            this.entries.put(key, value);
        }
    }


    public final WorkToken remove(WorkKey c)
    {
        // Returns the removed token, or null when the key is absent.
        return (WorkToken)this.entries.remove(c);
    }


    public final List removeAllFor(String s)
    {
        // Matches are gathered first and removed in a second pass, because removing from the map
        // while its entry iterator runs would throw ConcurrentModificationException.
        LinkedHashMap matches = new LinkedHashMap();
        Map request = this.entries;
        Iterator iterator = request.entrySet().iterator();
        while (iterator.hasNext())
        {
            Map.Entry entry = (Map.Entry)iterator.next();
            // Every key must be a WorkKey here, or the cast fails.
            WorkKey workKey = (WorkKey)entry.getKey();
            if (Equality.areEqual(workKey.id, s))
                matches.put(entry.getKey(), entry.getValue());
        }
        Set set = matches.keySet();
        Iterator iterator2 = set.iterator();
        while (iterator2.hasNext())
        {
            request.remove((WorkKey)iterator2.next());
        }
        // Returns the removed values in the map's original order.
        return IterableUtil.toList((Iterable)matches.values());
    }


    public final WorkToken getOrCreate(WorkKey request)
    {
        Map map = this.entries;
        // A key mapped to null is treated as absent and gets a fresh token too.
        Object obj = map.get(request);
        if (obj == null)
        {
            // For example, the first call with key k stores and returns a new WorkToken(k), and
            // later calls with an equal key return that same token.
            obj = new WorkToken(request);
            map.put(request, obj);
        }
        return (WorkToken)obj;
    }
}
