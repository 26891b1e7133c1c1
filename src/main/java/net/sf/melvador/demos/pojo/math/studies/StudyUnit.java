package net.sf.melvador.demos.pojo.math.studies;

import java.util.List;

import net.sf.melvador.demos.pojo.math.Statements;

/**
 * A unit of study: the numbered part of a category with its main statements (e.g. definitions and
 * lemmas with their texts) and other statements (e.g. notations) it needs.
 */
public class StudyUnit {

  private final List<?> main;
  private final List<?> other;

  public StudyUnit(Statements category, int number, List<?> main, List<?> other) {
    this.main = main;
    this.other = other;
  }

  public List<?> getMain() {
    return main;
  }

  public List<?> getOther() {
    return other;
  }
}
