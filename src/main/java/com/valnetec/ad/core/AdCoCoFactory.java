/*
 * Base for a platform's ad setup, driven by AdCoCoManager.init in a fixed order:
 * registerAllAdBuilder, registerAdDecoratorAll, configAdAppContextInterface, then platformInit.
 * The two register helpers append to public lists in call order.
 */
package com.valnetec.ad.core;

import com.valnetec.ad.core.context.AdAppContextInterface;

import java.util.ArrayList;
import java.util.List;

public abstract class AdCoCoFactory
{
    /**
     * Untyped and never deduplicated, so registering one object twice keeps two entries.
     */
    public final List<Object> builders = new ArrayList<>();
    public final List<Object> decorators = new ArrayList<>();

    public abstract AdAppContextInterface configAdAppContextInterface();

    public abstract void registerAllAdBuilder();

    public abstract void registerAdDecoratorAll();

    public abstract void platformInit();

    public abstract boolean platformOk();

    public void registerAdCoCoBuilder(Object builder)
    {
        builders.add(builder);
    }

    public void registerAdDecorator(Object decorator)
    {
        decorators.add(decorator);
    }
}
