/*
 * Wraps a list in a one-argument function that turns a boxed index into an int, reads the list
 * element at that index, discards it and returns null. The kind fixed at construction selects one
 * of twenty-two numbered cases or the default, and every case runs the same three steps, so the
 * result never depends on kind. Each call touches the list only through get, so the list is read
 * as it stands at call time.
 */
package app.library.ui;

import java.util.List;

/** Index lambda for the lazy lists: reads the item at the index and returns null. */
public final class ItemIndexFunction extends G3.m_2 implements F3.c_2 {
    /**
     * Case selector fixed at construction; values outside 0 to 21, negatives included, fall to the
     * default branch, which behaves the same as the numbered ones.
     */
    public final int kind;
    /**
     * List read by invoke; the constructor stores the reference as passed in, so later changes to
     * that list are seen by later calls.
     */
    public final List items;

    /**
     * Takes the list first and the selector second, the reverse of the field order.
     */
    public ItemIndexFunction(List items, int kind) {
        super(1);
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch below performs the same steps; for example kind 3 and kind 40 both read
        // items.get(index) and return null.
        switch (kind) {
            case 0: {
                // The argument must be a Number: an Integer 2 gives index 2, a Double 2.9 is
                // truncated to 2 by intValue, and any other type fails the cast with
                // ClassCastException.
                int index = ((Number) obj).intValue();
                List list = items;
                // The element is fetched but not kept, so the only observable effects are those of
                // get itself, such as IndexOutOfBoundsException for an index of -1 or one equal to
                // the list size on standard lists.
                list.get(index);
                // Null is returned for every in-range index, whatever the kind.
                return null;
            }
            case 1: {
                int index = ((Number) obj).intValue();
                List list = items;
                list.get(index);
                return null;
            }
            case 2: {
                int index = ((Number) obj).intValue();
                List list = items;
                list.get(index);
                return null;
            }
            case 3: {
                int index = ((Number) obj).intValue();
                List list = items;
                list.get(index);
                return null;
            }
            case 4: {
                int index = ((Number) obj).intValue();
                List list = items;
                list.get(index);
                return null;
            }
            case 5: {
                int index = ((Number) obj).intValue();
                List list = items;
                list.get(index);
                return null;
            }
            case 6: {
                int index = ((Number) obj).intValue();
                List list = items;
                list.get(index);
                return null;
            }
            case 7: {
                int index = ((Number) obj).intValue();
                List list = items;
                list.get(index);
                return null;
            }
            case 8: {
                int index = ((Number) obj).intValue();
                List list = items;
                list.get(index);
                return null;
            }
            case 9: {
                int index = ((Number) obj).intValue();
                List list = items;
                list.get(index);
                return null;
            }
            case 10: {
                int index = ((Number) obj).intValue();
                List list = items;
                list.get(index);
                return null;
            }
            case 11: {
                int index = ((Number) obj).intValue();
                List list = items;
                list.get(index);
                return null;
            }
            case 12: {
                int index = ((Number) obj).intValue();
                List list = items;
                list.get(index);
                return null;
            }
            case 13: {
                int index = ((Number) obj).intValue();
                List list = items;
                list.get(index);
                return null;
            }
            case 14: {
                int index = ((Number) obj).intValue();
                List list = items;
                list.get(index);
                return null;
            }
            case 15: {
                int index = ((Number) obj).intValue();
                List list = items;
                list.get(index);
                return null;
            }
            case 16: {
                int index = ((Number) obj).intValue();
                List list = items;
                list.get(index);
                return null;
            }
            case 17: {
                int index = ((Number) obj).intValue();
                List list = items;
                list.get(index);
                return null;
            }
            case 18: {
                int index = ((Number) obj).intValue();
                List list = items;
                list.get(index);
                return null;
            }
            case 19: {
                int index = ((Number) obj).intValue();
                List list = items;
                list.get(index);
                return null;
            }
            case 20: {
                int index = ((Number) obj).intValue();
                List list = items;
                list.get(index);
                return null;
            }
            case 21: {
                int index = ((Number) obj).intValue();
                List list = items;
                list.get(index);
                return null;
            }
            // Covers any kind not listed above and repeats the same read-and-return-null steps.
            default: {
                int index = ((Number) obj).intValue();
                List list = items;
                list.get(index);
                return null;
            }
        }
    }
}
