/*
 * Provides a null fallback helper and a builder for toString text of the form
 * ClassName{name=value, ...}. toStringHelper starts from the caller's simple class name. The add
 * methods append entries to a singly linked list behind an empty head node, and toString walks
 * that list in insertion order, joining entries with commas.
 */
package com.instabug.library;

import java.util.Arrays;
import java.util.Objects;

public final class ObjectsHelper {

	/**
	 * Returns {@code first} or {@code second} if {@code first} is {@code null}.
	 *
	 * @throws NullPointerException if both {@code first} and {@code second} are
	 *                              {@code null}
	 */
	public static <T> T firstNonNull(T first, T second) {
		return first != null ? first : Objects.requireNonNull(second, "Both parameters are null");
	}

	public static ToStringHelper toStringHelper(Object self) {
		return new ToStringHelper(self.getClass().getSimpleName());
	}

	public static final class ToStringHelper {
		public final String className;
		public final ValueHolder head = new ValueHolder();
		/**
		 * tail starts at the empty head node, so the first add links after it without a special
		 * case; the head itself is never printed.
		 */
		public ValueHolder tail = head;
		public boolean omitNullValues = false;

		public ToStringHelper(String className) {
			this.className = className;
		}


		public ToStringHelper addInt(String name, int value) {
			return addNamedValue(name, String.valueOf(value));
		}

		public ToStringHelper addLong(String name, long value) {
			return addNamedValue(name, String.valueOf(value));
		}

		public ToStringHelper addBoolean(String name, boolean value) {
			return addNamedValue(name, String.valueOf(value));
		}

		public final ToStringHelper addNamedValue(String name, Object value) {
			ValueHolder valueHolder = new ValueHolder();
			// Links the new node after the current tail and moves tail onto it in one assignment,
			// which keeps insertion order.
			tail = tail.next = valueHolder;
			valueHolder.value = value;
			valueHolder.name = Objects.requireNonNull(name);
			return this;
		}

		/**
		 * Adds an unnamed entry, which prints as its value alone.
		 */
		public ToStringHelper addValue(Object value) {
			ValueHolder valueHolder = new ValueHolder();
			tail = tail.next = valueHolder;
			valueHolder.value = value;
			return this;
		}


		@Override
		public String toString() {
			boolean omitNullValuesSnapshot = omitNullValues;
			String nextSeparator = "";
			StringBuilder builder = new StringBuilder(32).append(className).append('{');
			for (ValueHolder valueHolder = head.next; valueHolder != null;
				 valueHolder = valueHolder.next) {
				Object value = valueHolder.value;
				// With omitNullValues set, a null entry is skipped entirely and gets no separator;
				// otherwise it prints as null.
				if (!omitNullValuesSnapshot || value != null) {
					builder.append(nextSeparator);
					nextSeparator = ", ";

					if (valueHolder.name != null) {
						builder.append(valueHolder.name).append('=');
					}
					if (value != null && value.getClass().isArray()) {
						// Wrapping the array in a one-element array lets deepToString handle
						// primitive and nested arrays alike, and the outer brackets are then cut
						// off; an int array {1, 2} gives [[1, 2]] and prints as [1, 2].
						Object[] objectArray = {value};
						String arrayString = Arrays.deepToString(objectArray);
						builder.append(arrayString, 1, arrayString.length() - 1);
					} else {
						builder.append(value);
					}
				}
			}
			return builder.append('}').toString();
		}

		public static final class ValueHolder {
			public String name;
			public Object value;
			public ValueHolder next;
		}
	}
}
