/*
 * Serves as a base for factories usable both as a JNDI ObjectFactory and as a commons-collections
 * Transformer. Each entry point by default forwards to the other, so a subclass overrides
 * transformWithException or getObjectInstance. transform turns checked exceptions into runtime
 * exceptions via ThrowableBoostUtils.
 */
package net.sf.melvador.demos.pojo.refactor;

import java.util.Hashtable;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.spi.ObjectFactory;

import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

import org.apache.commons.collections15.Transformer;

public abstract class BoostedObjectFactory<Input, Output>
        extends net.sf.melvador.java.booster.essentials.objects.BoostedObject
        implements ObjectFactory, Transformer<Input, Output>
{

    /**
     * Marks calls of getObjectInstance that come from transform.
     */
    private static CompositeName FROM_TRANSFORM;

    static
    {
        try
        {
            FROM_TRANSFORM = new CompositeName("fromTransform");
        } catch (InvalidNameException ex)
        {
            ex.printStackTrace();
        }
    }

    public BoostedObjectFactory()
    {
    }

    public BoostedObjectFactory(Object name)
    {
        setName(name);
    }

    @Override
    public Output transform(Input input)
    {
        try
        {
            return transformWithException(input);
        } catch (Exception ex)
        {
            throw ThrowableBoostUtils.toRuntimeException(ex);
        }
    }

    protected Output transformWithException(Input input) throws Exception
    {
        // The marker is passed as this exact instance and getObjectInstance tests it with ==, so
        // only calls routed from here are recognised.
        return (Output) getObjectInstance(input, FROM_TRANSFORM, null, null);
    }

    @Override
    public Object getObjectInstance(Object input,
            Name name,
            Context nameCtx,
            Hashtable<?, ?> environment) throws Exception
    {
        // neither method overridden: avoid endless mutual recursion
        if (FROM_TRANSFORM == name)
        {
            throw new IllegalStateException("At least one of the following methods must be implemented: transform, getObjectInstance");
        }
        // Calls with any other name go on to transform; if that was not overridden either, the
        // chain returns here with the marker and stops with IllegalStateException instead of
        // recursing.
        return transform((Input) input);
    }

}
