/*
 * Single method that receives an integer orientation value to apply.
 */
package unnamed;

public interface OrientationSetter {
    void setOrientation(int i);
}
