/*
 * Compares two Comparable values in natural order when kind is 0 and in reverse order for any
 * other kind, by swapping which operand calls compareTo. The two shared instances point at each
 * other through reversed(), so reversing never allocates.
 */
package unnamed;

import java.util.Comparator;

public final class OrderComparator implements Comparator
{
    public static final OrderComparator NATURAL_ORDER = new OrderComparator(0);
    public static final OrderComparator REVERSE_ORDER = new OrderComparator(1);
    public final int kind;
    
    public OrderComparator(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final Comparable comparable = (Comparable)o;
                final Comparable comparable2 = (Comparable)o2;
                return comparable.compareTo(comparable2);
            }
            default: {
                final Comparable comparable3 = (Comparable)o;
                final Comparable comparable4 = (Comparable)o2;
                // Swapping the operands reverses the order; e.g. 2 against 5 runs 5.compareTo(2),
                // which gives a positive result.
                return comparable4.compareTo(comparable3);
            }
        }
    }
    
    @Override
    public final Comparator reversed() {
        switch (this.kind) {
            case 0:
                return REVERSE_ORDER;
            default:
                return NATURAL_ORDER;
        }
    }
}
