/*
 * Models the choice returned by the label dialog: EmptySpec leaves the shape unchanged, while any
 * ItemSpec is passed to the shape's adjustment with its items, size, optional ratio and column
 * count.
 */
package app.ar.overlay

import app.core.ArInput

/**
 * Describes the layout chosen for a label node: either no layout, or one of the [ItemSpec]
 * variants carrying the items, size, optional ratio and column count.
 */
sealed class LayoutSpec {

    object EmptySpec : LayoutSpec()

    sealed class ItemSpec(
        val items: List<ArInput>,
        val size: Float,
        val ratio: Float?,
        val columns: Int
    ) : LayoutSpec() {

        /**
         * Equality ignores ratio and the concrete subclass, so a FixedSpec and a CountSpec with
         * zero columns and equal size and items compare equal.
         */
        override fun equals(o: Any?): Boolean {
            return o is ItemSpec &&
                    columns == o.columns &&
                    size == o.size &&
                    items == o.items
        }

        /**
         * Combines exactly the fields that equals compares, so equal specs get equal hashes.
         */
        override fun hashCode(): Int {
            var result = items.hashCode()
            result = 31 * result + size.hashCode()
            result = 31 * result + columns
            return result
        }

        /**
         * Copies items and size from the given RatioSpec and recomputes its ratio; for example,
         * size 2 and aspect 1.5 give a ratio of 3.
         */
        class SquareSpec(
            columns: Int,
            rect: RatioSpec
        ) : ItemSpec(
            items = rect.items,
            size = rect.size,
            ratio = rect.size * rect.aspect,
            columns
        )

        class RatioSpec(
            size: Float,
            val aspect: Float,
            items: List<ArInput>
        ) : ItemSpec(
            items,
            size,
            ratio = size * aspect,
            columns = 0
        )

        class FixedSpec(
            size: Float,
            items: List<ArInput>
        ) : ItemSpec(
            items,
            size,
            ratio = null,
            columns = 0
        )

        class CountSpec(
            columns: Int,
            size: Float,
            items: List<ArInput>
        ) : ItemSpec(
            items,
            size,
            ratio = null,
            columns
        )

    }

}
