/*
 * Combines several jsoup Evaluators into one: Or matches when any member matches, And only when
 * every member does. Members live in a list with a cached count that every loop uses as its bound,
 * so updateCount must run after each change to the list. replaceLast and rightMost reach the final
 * member.
 */
package selector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.jsoup.nodes.Element;

import org.jsoup.internal.StringUtil;
import org.jsoup.select.Evaluator;

abstract class CombiningEvaluator extends Evaluator {
  int count = 0;
  final ArrayList<Evaluator> evaluators = new ArrayList<>();

  CombiningEvaluator() {
  }

  CombiningEvaluator(Collection<Evaluator> evaluators) {
    this();
    this.evaluators.addAll(evaluators);
    updateCount();
  }

  /**
   * Needs at least one member; with count 0 the index -1 throws IndexOutOfBoundsException.
   */
  void replaceLast(Evaluator e) {
    evaluators.set(count - 1, e);
  }

  /**
   * Returns null when there are no members.
   */
  Evaluator rightMost() {
    Evaluator result = null;

    if (count > 0) {
      result = evaluators.get(count - 1);
    }

    return result;
  }

  void updateCount() {
    count = evaluators.size();
  }

  final static class Or extends CombiningEvaluator {

    Or(Evaluator... evaluators) {
      this(Arrays.asList(evaluators));
    }

    Or() {
      super();
    }

    Or(Collection<Evaluator> evaluators) {
      super();

      if (count > 1) {
        this.evaluators.add(new And(evaluators));
      } else {
        this.evaluators.addAll(evaluators);
      }

      updateCount();
    }

    @Override
    public boolean matches(Element root, Element element) {
      // Tests members first to last and stops at the first match; with no members it returns
      // false.
      for (int i = 0; i < count; ++i) {
        // return true as soon as one evaluator matches
        if (evaluators.get(i).matches(root, element)) {
          return true;
        }
      }

      return false;
    }

    public void add(Evaluator evaluator) {
      evaluators.add(evaluator);
      updateCount();
    }

    @Override
    public String toString() {
      // Comma-separated, the way selector alternatives are written.
      return StringUtil.join(evaluators, ", ");
    }
  }

  static final class And extends CombiningEvaluator {

    And(Collection<Evaluator> evaluators) {
      super(evaluators);
    }

    And(Evaluator... evaluators) {
      this(Arrays.asList(evaluators));
    }

    @Override
    public boolean matches(Element root, Element element) {
      // Tests members from last to first and stops at the first failure; an empty And matches
      // every element.
      for (int i = count - 1; i >= 0; --i) {
        // return false as soon as one evaluator does not match
        if (!evaluators.get(i).matches(root, element)) {
          return false;
        }
      }

      return true;
    }

    @Override
    public String toString() {
      return StringUtil.join(evaluators, "");
    }
  }
}
