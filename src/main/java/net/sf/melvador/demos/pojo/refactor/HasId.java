/*
 * Lets an object read and replace an identifier of type Id.
 */
package net.sf.melvador.demos.pojo.refactor;

public interface HasId<Id> {

	Id getId();

	void setId(Id id);
}
