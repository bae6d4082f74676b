/*
 * Recycles arrays: get removes and returns the first pooled array of the same class whose length
 * is at least size, and otherwise allocates one. put keeps at most eight arrays, so a 100-long
 * array may answer a request for 64.
 */
package arraypool;

import java.lang.reflect.Array;
import java.util.ArrayList;

public class ArrayPool {

    private final ArrayList<Object> arrays = new ArrayList<>();

    public synchronized Object get(int size, Class arrayClass) {
        for (int i = 0; i < arrays.size(); i++) {
            Object array = arrays.get(i);
            if (array.getClass() == arrayClass && Array.getLength(array) >= size) {
                return arrays.remove(i);
            }
        }
        return Array.newInstance(arrayClass.getComponentType(), size);
    }

    public synchronized void put(Object array) {
        if (arrays.size() < 8) {
            arrays.add(array);
        }
    }
}
