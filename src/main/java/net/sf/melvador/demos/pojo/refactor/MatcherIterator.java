/*
 * Iterates over the successive matches of a regex matcher and returns each match as a String cut
 * from input, which must be the text the matcher searches.
 */
package net.sf.melvador.demos.pojo.refactor;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;

public class MatcherIterator implements Iterator {

  private String input;
  private Matcher matcher;

  /**
   * Null means the next match has not been searched for yet; caching the result lets hasNext be
   * called repeatedly without skipping matches.
   */
  private Boolean lastFindResult = null;

  public MatcherIterator(Matcher matcher, CharSequence input) {
    this.input = input.toString();
    this.matcher = matcher;
  }

  @Override
  public boolean hasNext() {
    if (lastFindResult == null) {
      lastFindResult = matcher.find();
    }
    return lastFindResult;
  }

  @Override
  public Object next() {
    if (!hasNext()) {
      // also call hasNext -> updates lastFindResult
      throw new NoSuchElementException("no next element");
    }
    String result = input.substring(matcher.start(), matcher.end());
    // the current match is consumed, the next hasNext searches again
    lastFindResult = null;
    return result;
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException("remove not yet supported");
  }
}
