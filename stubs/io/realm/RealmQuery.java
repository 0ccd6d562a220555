// Stand-in for io.realm.RealmQuery of Realm Java (io.realm:realm-android-library): conditions over the
// fields of the stored objects (read by reflection; dotted paths follow links, and a condition on a
// list link holds if it holds for one element), combined as in Realm: conditions in a row must all
// hold, or() separates alternatives, not() negates the next condition or group; then sort, distinct
// and limit apply in the order they were given.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public class RealmQuery<E> {
    private final Realm realm;
    private final DynamicRealm dynamicRealm;
    private final InMemoryStore store;
    private final Class<?> modelClass;

    private final List<Group> groups = new ArrayList<>();
    private boolean negateNext;
    private final List<Function<List<Object>, List<Object>>> steps = new ArrayList<>();

    /** Conditions in disjunctive form: alternatives separated by or(), each a list that must all hold. */
    private static final class Group {
        final List<List<Predicate<Object>>> alternatives = new ArrayList<>();
        final boolean negated;

        Group(boolean negated) {
            this.negated = negated;
            alternatives.add(new ArrayList<>());
        }

        boolean test(Object object) {
            boolean any = false;
            for (List<Predicate<Object>> all : alternatives) {
                boolean holds = true;
                for (Predicate<Object> p : all) {
                    if (!p.test(object)) {
                        holds = false;
                        break;
                    }
                }
                if (holds) {
                    any = true;
                    break;
                }
            }
            return negated != any;
        }
    }

    private RealmQuery(Realm realm, DynamicRealm dynamicRealm, InMemoryStore store, Class<?> modelClass) {
        this.realm = realm;
        this.dynamicRealm = dynamicRealm;
        this.store = store;
        this.modelClass = modelClass;
        groups.add(new Group(false));
    }

    static <E extends RealmModel> RealmQuery<E> of(Realm realm, Class<E> clazz) {
        return new RealmQuery<>(realm, null, realm.store, clazz);
    }

    static RealmQuery<DynamicRealmObject> of(DynamicRealm realm, Class<?> clazz) {
        return new RealmQuery<>(null, realm, realm.store, clazz);
    }

    private void checkValid() {
        // A query of a DynamicRealm skips this check, while Realm also throws
        // IllegalStateException for a query on a closed DynamicRealm.
        if (realm != null) {
            realm.checkIfValid();
        }
    }

    // ---- building the conditions ----

    private RealmQuery<E> add(Predicate<Object> condition) {
        checkValid();
        Predicate<Object> p = condition;
        if (negateNext) {
            negateNext = false;
            p = condition.negate();
        }
        Group current = groups.get(groups.size() - 1);
        current.alternatives.get(current.alternatives.size() - 1).add(p);
        return this;
    }

    private RealmQuery<E> anyValue(String fieldName, Object given, Predicate<Object> test) {
        ModelClass.checkType(modelClass, fieldName, given);
        return add(object -> {
            for (Object value : leafValues(object, fieldName)) {
                if (test.test(value)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** The values of a field path, with lists of values (e.g. a RealmList<String>) opened up. */
    private static List<Object> leafValues(Object object, String fieldName) {
        List<Object> out = new ArrayList<>();
        for (Object value : ModelClass.values(object, fieldName)) {
            if (value instanceof Collection) {
                out.addAll((Collection<?>) value);
            } else {
                out.add(value);
            }
        }
        return out;
    }

    static boolean sameValue(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return compareValues(a, b) == 0;
        }
        if (a instanceof String && b instanceof String) {
            return a.equals(b);
        }
        if (a instanceof byte[] && b instanceof byte[]) {
            return Arrays.equals((byte[]) a, (byte[]) b);
        }
        if (a instanceof RealmModel || b instanceof RealmModel) {
            return a == b;
        }
        return a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compareValues(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof Comparable && a.getClass().isInstance(b)) {
            return ((Comparable) a).compareTo(b);
        }
        throw new IllegalArgumentException("Values of " + a.getClass().getSimpleName() + " and "
                + b.getClass().getSimpleName() + " cannot be compared.");
    }

    private RealmQuery<E> equal(String fieldName, Object value) {
        return anyValue(fieldName, value, v -> sameValue(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    private RealmQuery<E> notEqual(String fieldName, Object value) {
        return anyValue(fieldName, value, v -> !sameValue(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notEqual(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return notEqual(fieldName, value);
    }

    /** Null or no values match no object, as in Realm 10. */
    private RealmQuery<E> oneOf(String fieldName, Object[] given) {
        final Object[] values = given == null ? new Object[0] : given;
        for (Object value : values) {
            ModelClass.checkType(modelClass, fieldName, value);
        }
        return anyValue(fieldName, null, v -> {
            for (Object value : values) {
                if (sameValue(v, value)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return oneOf(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return oneOf(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return oneOf(fieldName, values);
    }

    public RealmQuery<E> isNull(String fieldName) {
        ModelClass.leafField(modelClass, fieldName);
        return add(object -> ModelClass.values(object, fieldName).contains(null));
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        ModelClass.leafField(modelClass, fieldName);
        return add(object -> {
            for (Object value : ModelClass.values(object, fieldName)) {
                if (value != null) {
                    return true;
                }
            }
            return false;
        });
    }

    private RealmQuery<E> text(String fieldName, String value, TextTest test) {
        ModelClass.checkType(modelClass, fieldName, value);
        return anyValue(fieldName, null, v -> v instanceof String && value != null
                && test.test((String) v, value));
    }

    private interface TextTest {
        boolean test(String value, String wanted);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return text(fieldName, value, String::contains);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return text(fieldName, value, String::startsWith);
    }

    /** '*' stands for any run of characters and '?' for one character. */
    public RealmQuery<E> like(String fieldName, String value) {
        StringBuilder regex = new StringBuilder();
        for (char c : (value == null ? "" : value).toCharArray()) {
            regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
        }
        Pattern pattern = Pattern.compile(regex.toString(), Pattern.DOTALL);
        return text(fieldName, value, (v, wanted) -> pattern.matcher(v).matches());
    }

    private RealmQuery<E> compare(String fieldName, Object value, Predicate<Integer> test) {
        if (value == null) {
            throw new IllegalArgumentException("Non-null value required for comparison of '" + fieldName + "'.");
        }
        return anyValue(fieldName, value, v -> v != null && test.test(compareValues(v, value)));
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return compare(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compare(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> or() {
        checkValid();
        Group current = groups.get(groups.size() - 1);
        if (current.alternatives.get(current.alternatives.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        current.alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> not() {
        checkValid();
        negateNext = true;
        return this;
    }

    public RealmQuery<E> beginGroup() {
        checkValid();
        groups.add(new Group(negateNext));
        negateNext = false;
        return this;
    }

    public RealmQuery<E> endGroup() {
        checkValid();
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Missing beginGroup() for this endGroup()");
        }
        Group group = groups.remove(groups.size() - 1);
        return add(group::test);
    }

    // ---- sort, distinct, limit ----

    public RealmQuery<E> sort(String fieldName) {
        return sort(new String[]{fieldName}, new Sort[]{Sort.ASCENDING});
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    /** Nulls come first in ascending order; the sort is stable. */
    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        checkValid();
        if (fieldNames.length == 0 || fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        Comparator<Object> order = null;
        for (int i = 0; i < fieldNames.length; i++) {
            final String fieldName = fieldNames[i];
            final boolean ascending = sortOrders[i] == Sort.ASCENDING;
            ModelClass.leafField(modelClass, fieldName);
            Comparator<Object> one = (a, b) -> {
                Object x = first(ModelClass.values(a, fieldName));
                Object y = first(ModelClass.values(b, fieldName));
                int c = x == null ? (y == null ? 0 : -1) : y == null ? 1 : compareValues(x, y);
                return ascending ? c : -c;
            };
            order = order == null ? one : order.thenComparing(one);
        }
        final Comparator<Object> comparator = order;
        steps.add(list -> {
            List<Object> sorted = new ArrayList<>(list);
            sorted.sort(comparator);
            return sorted;
        });
        return this;
    }

    private static Object first(List<Object> values) {
        return values.isEmpty() ? null : values.get(0);
    }

    public RealmQuery<E> limit(long limit) {
        checkValid();
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        steps.add(list -> list.size() <= limit ? list : new ArrayList<>(list.subList(0, (int) limit)));
        return this;
    }

    // ---- running the query ----

    /** The stored objects that match, after sort/distinct/limit; evaluated anew on each call. */
    List<Object> evaluate() {
        if (groups.size() > 1) {
            throw new UnsupportedOperationException("Missing endGroup() for the group(s) started with beginGroup()");
        }
        List<Object> candidates = store.objects(modelClass);
        List<Object> matched = new ArrayList<>();
        Group root = groups.get(0);
        for (Object object : candidates) {
            if (root.test(object)) {
                matched.add(object);
            }
        }
        for (Function<List<Object>, List<Object>> step : steps) {
            matched = step.apply(matched);
        }
        return matched;
    }

    @SuppressWarnings("unchecked")
    E wrap(Object stored) {
        return dynamicRealm != null ? (E) new DynamicRealmObject(dynamicRealm, stored) : (E) stored;
    }

    public RealmResults<E> findAll() {
        checkValid();
        return RealmResults.fromQuery(this, realm, dynamicRealm, store, modelClass, true);
    }

    /** As findAll; the results count as loaded, and their listeners are called, once this thread's Looper runs. */
    public RealmResults<E> findAllAsync() {
        checkValid();
        if (realm != null && !realm.hasLooper()) {
            throw new IllegalStateException("Async query cannot be created on current thread. Realm cannot be automatically updated on a thread without a looper.");
        }
        // The query is not run on another thread as in Realm: the results evaluate on each read,
        // and only their loaded state and first listener call wait for the posted finishLoading.
        // With a DynamicRealm nothing is posted, so those results never become loaded and their
        // listeners never run, whereas Realm loads them on the Looper.
        RealmResults<E> results = RealmResults.fromQuery(this, realm, dynamicRealm, store, modelClass, false);
        if (realm != null) {
            realm.post(results::finishLoading);
        }
        return results;
    }

    public E findFirst() {
        checkValid();
        List<Object> all = evaluate();
        return all.isEmpty() ? null : wrap(all.get(0));
    }

    public long count() {
        checkValid();
        return evaluate().size();
    }

    private List<Object> numbers(String fieldName) {
        Class<?> t = ModelClass.leafField(modelClass, fieldName).getType();
        if (!ModelClass.isIntegral(t) && !ModelClass.isFloating(t)) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + t.getSimpleName() + ", expected a number.");
        }
        List<Object> out = new ArrayList<>();
        for (Object object : evaluate()) {
            for (Object value : ModelClass.values(object, fieldName)) {
                if (value != null) {
                    out.add(value);
                }
            }
        }
        return out;
    }

    private Number typed(String fieldName, double floating, long integral) {
        return ModelClass.isFloating(ModelClass.leafField(modelClass, fieldName).getType()) ? (Number) floating : (Number) integral;
    }

    /** The largest value of a number field, or null if no object has one. */
    public Number max(String fieldName) {
        checkValid();
        Object best = null;
        for (Object value : numbers(fieldName)) {
            if (best == null || compareValues(value, best) > 0) {
                best = value;
            }
        }
        return best == null ? null : typed(fieldName, ((Number) best).doubleValue(), ((Number) best).longValue());
    }

    public Number min(String fieldName) {
        checkValid();
        Object best = null;
        for (Object value : numbers(fieldName)) {
            if (best == null || compareValues(value, best) < 0) {
                best = value;
            }
        }
        return best == null ? null : typed(fieldName, ((Number) best).doubleValue(), ((Number) best).longValue());
    }

}
