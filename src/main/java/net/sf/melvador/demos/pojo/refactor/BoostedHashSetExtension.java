/*
 * Extends a hash set so that removals can report or forbid the set becoming empty. The overridden
 * remove and clear first change the set through the superclass, then checkEmpty reads two flags,
 * both false at start. With informing on, an ActionEvent with command "isEmpty" goes to the
 * multicaster returned by getListeners. With throwing on, an IllegalStateException follows.
 */
package net.sf.melvador.demos.pojo.refactor;

import java.awt.event.ActionEvent;

import net.sf.melvador.java.booster.basic.container.BoostedHashSet;

public class BoostedHashSetExtension<Element>
        extends BoostedHashSet<Element>
{
    private EventMulticaster listeners = new EventMulticaster(this);
    private boolean informListenerWhenEmpty = false;
    private boolean throwExceptionWhenEmptied = false;

    public boolean isInformListenerWhenEmpty()
    {
        return informListenerWhenEmpty;
    }

    public EventMulticaster getListeners()
    {
        return listeners;
    }

    public void setInformListenerWhenEmpty(boolean informListenerWhenEmpty)
    {
        this.informListenerWhenEmpty = informListenerWhenEmpty;
    }

    private void informActionListeners(String command)
    {
        ActionEvent event = new ActionEvent(this,
                ActionEvent.ACTION_PERFORMED, command);
        listeners.actionPerformed(event);
    }

    private void checkEmpty()
    {
        // Listeners are told before any exception is thrown, so they hear of the empty set even
        // when the call then fails; by then the element is already gone, because the superclass
        // call ran first.
        if (informListenerWhenEmpty && isEmpty())
        {
            informActionListeners("isEmpty");
        }
        if (throwExceptionWhenEmptied && isEmpty())
        {
            throw new IllegalStateException("set must not be empty");
        }
    }

    @Override
    public boolean remove(Object o)
    {
        boolean result = super.remove(o);
        checkEmpty();
        return result;
    }

    @Override
    public void clear()
    {
        super.clear();
        checkEmpty();
    }

    public boolean isThrowExceptionWhenEmptied()
    {
        return throwExceptionWhenEmptied;
    }

    public void setThrowExceptionWhenEmptied(boolean throwExceptionWhenEmptied)
    {
        this.throwExceptionWhenEmptied = throwExceptionWhenEmptied;
    }
}
