package net.sf.melvador.demos.pojo.refactor;

import java.awt.Rectangle;
import java.awt.Shape;
import java.util.Comparator;

/**
 * Orders shapes row by row by the top-left corner of their bounding boxes: smaller y first, then
 * smaller x among equal y.
 */
public class ShapeComparator implements Comparator<Shape> {
    private final static int TYPE_FIRST_Y_THEN_X = 0x01;
    private int type;
    
    /**
     * This is the only instance, since the constructor is private.
     */
    public static final ShapeComparator YX_COMPARATOR = new ShapeComparator(TYPE_FIRST_Y_THEN_X);

    private ShapeComparator(int type) {
        this.type = type;
    }

    @Override
    public int compare(Shape shape1, Shape shape2) {
        Rectangle bounds1 = shape1.getBounds(), bounds2 = shape2.getBounds();
        int x1 = bounds1.x, y1 = bounds1.y;
        int x2 = bounds2.x, y2 = bounds2.y;
        switch (type) {
        case TYPE_FIRST_Y_THEN_X:
            // Example: a shape at x=5, y=0 sorts before one at x=0, y=3, and at equal y=2 the
            // shape with x=1 comes before the one with x=4.
            if (y1 < y2) {
                return -1;
            } else if (y1 > y2) {
                return 1;
            } else {
                // y1==y2
                if (x1 < x2) {
                    return -1;
                } else if (x1 > x2) {
                    return 1;
                } else {
                    // y1==y2 && x1==x2
                    return 0;
                }
            }

        default:
            throw new IllegalStateException("type not supported: " + type);
        }

    }

}
