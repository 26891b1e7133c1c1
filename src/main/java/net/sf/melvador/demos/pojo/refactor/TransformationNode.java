package net.sf.melvador.demos.pojo.refactor;

import javax.naming.spi.ObjectFactory;

import net.sf.melvador.java.booster.basic.container.SimpleBoostedNode;

/**
 * A node of a {@link TransformationGraph}: one step that transforms the result of its predecessor.
 */
public class TransformationNode<Name> extends SimpleBoostedNode<Name> {

	private ObjectFactory transformer;

	public ObjectFactory getTransformer() {
		return transformer;
	}

	public void setTransformer(ObjectFactory transformer) {
		this.transformer = transformer;
	}
}
