/*
 * Declares keyed writing and reading of attributes; either call may throw.
 */
package net.sf.melvador.demos.pojo.refactor;

public interface HasAttributes {

  public void setAttribute(Object key, Object value) throws Exception;

  public <Result> Result getAttribute(Object key) throws Exception;
}
