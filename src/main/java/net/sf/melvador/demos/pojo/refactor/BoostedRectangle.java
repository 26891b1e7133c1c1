/*
 * AWT Rectangle that also carries a BoostedObject holding a name, printed by toString before the
 * coordinates. Only the name-taking constructors set it. E.g. name "door" at 1,2 with size 3 by 4
 * prints {door [x=1,y=2,width=3,height=4]}.
 */
package net.sf.melvador.demos.pojo.refactor;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

public class BoostedRectangle
        extends Rectangle
{

    private static final long serialVersionUID = 1L;
    private BoostedObject attributes = new BoostedObject();

    public BoostedRectangle()
    {
    }

    public BoostedRectangle(Object name)
    {
        this();
        attributes.setName(name);
    }

    public BoostedRectangle(Dimension d)
    {
        super(d);
    }

    public BoostedRectangle(int x, int y, int width, int height)
    {
        super(x, y, width, height);
    }

    public BoostedRectangle(Object name, int x, int y, int width, int height)
    {
        this(x, y, width, height);
        attributes.setName(name);
    }

    public BoostedRectangle(int width, int height)
    {
        super(width, height);
    }

    public BoostedRectangle(Point p, Dimension d)
    {
        super(p, d);
    }

    public BoostedRectangle(Point p)
    {
        super(p);
    }

    public BoostedRectangle(Rectangle r)
    {
        super(r);
    }

    public BoostedObject getAttributes()
    {
        return attributes;
    }

    @Override
    public String toString()
    {
        // Without a name, attributes.toString falls back to Object.toString, giving the class name
        // and hash code.
        return "{" + attributes.toString() + " "
                + "[x=" + x
                + ",y=" + y
                + ",width=" + width
                + ",height=" + height
                + "]" + "}";
    }
}
