package de.velnenia.scaffolding.app.utilities;

import java.util.Objects;

/**
 * A safe null Java object.
 */
public final class
Optional<T> {

    /**
     * May hold null; isDefined and isEmpty are based only on this field.
     */
    private final T value;

    public enum Throwable {

        /**
         * Message patterns for String.format; the number of format arguments must match the number
         * of %s tokens.
         */
        WorkingOrderId("Working order with ID: %s is not in the repo!"),

        /**
         * This one takes two arguments, in the order ktr and then aanr.
         */
        WorkingOrderKtrAanr("Working order with ktr: %s and aanr: %s is not in the repo!"),

        ProjectKtr("Project with KTR: %s is not in the repo!"),

        Pnr("Human with pnr: %s is not in the repo!"),
        ;

        private final String message;

        Throwable(String message) {
            this.message = message;
        }

        /**
         * @return the exception message pattern with format tokens.
         */
        public String getMessage() {
            return message;
        }
    }

    private Optional(T value) {
        this.value = value;
    }

    /**
     * @return an {@code Optional} with the value of {@code null}.
     */
    public static <T> Optional<T> empty() {
        return new Optional<>(null);
    }

    /**
     * @return an {@code Optional} with a present value, or a runtime exception.
     */
    public static <T> Optional<T> of(T value) {
        // Refuses null here; ofNullable is the variant that accepts it.
        if (value == null) throw new RuntimeException("The optional type contains null!");
        return new Optional<>(value);
    }

    /**
     * @return an {@code Optional} with a present value, or a {@code null} value.
     */
    public static <T> Optional<T> ofNullable(T value) {
        return new Optional<>(value);
    }

    /**
     * @return the value if present, otherwise a runtime exception.
     */
    public T get() {
        throwOnEmpty("The optional type contains null!");
        return value;
    }

    /**
     * @return the value if present, otherwise {@code other}.
     */
    public T getOr(T other) {
        // The default itself must not be null, and it is checked even when a value is present.
        Objects.requireNonNull(other,"Default parameter can not be null!");
        return isDefined() ? value : other;
    }

    /**
     * @return the value if present or {@code null}.
     */
    public T getOrNull() {
        return value;
    }

    /**
     * @param exception if the value is {@code null}, this function throws the exception.
     * @return the value if present, otherwise a runtime exception with this Throwable type.
     */
    public T getOrThrow(Throwable exception, Object... data) {
        // The message is formatted before the check, so it is built even when a value is present,
        // and too few arguments throw a format exception.
        throwOnEmpty(String.format(exception.getMessage(), data));
        return value;
    }

    /**
     * @param exceptionMessage if the value is {@code null}, this function throws the exception.
     * @return the value if present, otherwise a runtime exception with this message.
     */
    public T getOrThrow(String exceptionMessage) {
        // Without a varargs argument this overload is picked, so the message is not put through
        // String.format.
        throwOnEmpty(exceptionMessage);
        return value;
    }

    /**
     * @param exceptionMessage if the value is {@code null}, this function throws the exception.
     * @return the value if present, otherwise a runtime exception with this formatted message.
     */
    public T getOrThrow(String exceptionMessage, Object... data) {
        // Here the message is used as a format pattern, so a literal % in it has to be written as
        // %%.
        throwOnEmpty(String.format(exceptionMessage, data));
        return value;
    }

    /**
     * @return {@code true} if there is a value present, otherwise {@code false}.
     */
    public boolean isDefined() {
        return value != null;
    }

    /**
     * @return {@code true} if there is no value present, otherwise {@code false}.
     */
    public boolean isEmpty() {
        return value == null;
    }

    /**
     * @param exceptionMessage if the value is {@code null}, this function throws the exception.
     */
    public void throwOnEmpty(String exceptionMessage) {
        // Every getter that can throw goes through this check.
        if (value == null) throw new
            RuntimeException(exceptionMessage);
    }

    @Override
    public String toString() {
        // An empty instance prints "Optional{null}"; a present one prints only the value's own
        // toString, with no wrapper.
        return value == null ? "Optional{" + value + '}' : value.toString();
    }
}
