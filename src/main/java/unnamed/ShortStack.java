/*
 * Growable stack of primitive shorts, backed by an array that doubles in length when full.
 */
package unnamed;

public class ShortStack {

    /**
     * Index of the current top element, where -1 means empty. Popping an empty stack therefore
     * throws ArrayIndexOutOfBoundsException.
     */
    private int top = -1;
    private short[] elements;

    public ShortStack(int initialLength) {
        elements = new short[initialLength];
    }

    private void grow() {
        final short[] newElements = new short[elements.length * 2];
        System.arraycopy(elements, 0, newElements, 0, elements.length);
        elements = newElements;
    }

    public short pop() {
        return elements[top--];
    }

    public void push(final short element) {
        // The stack is full when top is the last index: with length 4 and top 3, the array doubles
        // to 8 before the value is stored.
        if (elements.length == (top + 1)) {
            grow();
        }
        elements[++top] = element;
    }

    /**
     * Only resets the index; old values stay in the array and still appear in toString.
     */
    public void clear() {
        top = -1;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<ShortStack vector:[");

        for (int i = 0; i < elements.length; i++) {
            if (i != 0) {
                sb.append(" ");
            }

            if (i == top) {
                sb.append(">>");
            }

            sb.append(elements[i]);

            if (i == top) {
                sb.append("<<");
            }
        }

        sb.append("]>");
        return sb.toString();
    }
}
