/*
 * Holds optional settings for a screen built from an image, text, description points and up to
 * three buttons, and makes them passable in an Android Parcel. The Parcel constructor and
 * writeToParcel must stay in lockstep: each nullable Int is written as a 1/0 presence flag
 * followed by its value, and each nullable custom list as a flag, a size and then its elements.
 * Adding, removing or reordering a property means changing both methods in the same order, or
 * every later field is read from the wrong position.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error

import android.os.Parcel
import android.os.Parcelable

/**
 * All properties are mutable and nullable except useDot, which defaults to true; nothing here
 * picks between a text and its Res counterpart, so both may be set at once.
 */
data class ErrorFragmentConfig(
    var imageRes: Int? = null,
    var title: String? = null,
    var titleRes: Int? = null,
    var subtitle: String? = null,
    var subtitleRes: Int? = null,
    var descriptionPoints: List<String>? = null,
    var descriptionPointsRes: List<Int>? = null,
    var descriptionPointsLinks: List<TextLinkAction>? = null,
    var btnFirstTextRes: Int? = null,
    var btnSecondTextRes: Int? = null,
    var btnThirdTextRes: Int? = null,
    var firstButton: List<ResultAction>? = null,
    var secondButton: List<ResultAction>? = null,
    var thirdButton: List<ResultAction>? = null,
    var useDot:Boolean=true
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; for example, imageRes = 5 is
     * written as 1, 5 and read back as flag then value, while null is written as a single 0 and
     * read back as null.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if(parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if(parcel.readInt() != 0) parcel.readInt() else null,
        parcel.createStringArrayList(),
        if(parcel.readInt() != 0) {
            // The size follows the flag, so descriptionPointsRes = [3, 7] arrives as 1, 2, 3, 7,
            // and the loop reads exactly two ints; an empty list arrives as 1, 0 and stays an
            // empty list, distinct from null.
            val elements = parcel.readInt()
                ArrayList<Int>(elements).apply {
                    var count = elements
                    while (count != 0) {
                        this.add(parcel.readInt())
                        count--
                    }
                }
        } else {
            null
        },
        if(parcel.readInt() != 0) {
            val elements = parcel.readInt()
            // Elements carry no per-item null flag or class name, because writeToParcel writes
            // each link directly, so every element is rebuilt with the same creator.
            ArrayList<TextLinkAction>(elements).apply {
                var count = elements
                while (count != 0) {
                    // @Parcelize makes CREATOR a static field that Kotlin code cannot name.
                    @Suppress("UNCHECKED_CAST")
                    this.add((TextLinkAction::class.java.getField("CREATOR").get(null) as Parcelable.Creator<TextLinkAction>).createFromParcel(parcel))
                    count--
                }
            }
        } else {
            null
        },
        if(parcel.readInt() != 0) parcel.readInt() else null,
        if(parcel.readInt() != 0) parcel.readInt() else null,
        if(parcel.readInt() != 0) parcel.readInt() else null,
        if(parcel.readInt() != 0) {
            val elements = parcel.readInt()
            ArrayList<ResultAction>(elements).apply {
                var count = elements
                while (count != 0) {
                    // ResultAction.CREATOR reads a Bundle and then an action name, matching how
                    // ResultAction.writeToParcel lays out each element.
                    this.add(ResultAction.CREATOR.createFromParcel(parcel))
                    count--
                }
            }
        } else {
            null
        },
        if(parcel.readInt() != 0) {
            val elements = parcel.readInt()
            ArrayList<ResultAction>(elements).apply {
                var count = elements
                while (count != 0) {
                    this.add(ResultAction.CREATOR.createFromParcel(parcel))
                    count--
                }
            }
        } else {
            null
        },
        if(parcel.readInt() != 0) {
            val elements = parcel.readInt()
            ArrayList<ResultAction>(elements).apply {
                var count = elements
                while (count != 0) {
                    this.add(ResultAction.CREATOR.createFromParcel(parcel))
                    count--
                }
            }
        } else {
            null
        },
        parcel.readInt() != 0
    ) {
    }

    /**
     * Any change here must be mirrored in the Parcel constructor above, field by field and in the
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        imageRes.also { value ->
            if(value != null) {
                parcel.writeInt(1)
                parcel.writeInt(value)
            } else
                parcel.writeInt(0)
        }
        // writeString encodes null itself and readString returns it as null, so no presence flag
        // is needed for plain strings.
        parcel.writeString(title)
        titleRes.also { value ->
            if(value != null) {
                parcel.writeInt(1)
                parcel.writeInt(value)
            } else
                parcel.writeInt(0)
        }
        parcel.writeString(subtitle)
        subtitleRes.also { value ->
            if(value != null) {
                parcel.writeInt(1)
                parcel.writeInt(value)
            } else
                parcel.writeInt(0)
        }
        // writeStringList handles a null list on its own and pairs with createStringArrayList in
        // the constructor, so unlike the Int list it gets no separate flag or size.
        parcel.writeStringList(descriptionPoints)
        descriptionPointsRes.also {
            if(it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { value -> parcel.writeInt(value) }
            } else
                parcel.writeInt(0)
        }
        descriptionPointsLinks.also {
            if(it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                // Each link writes its own data inline after the size, with flags 0.
                it.forEach { value -> value.writeToParcel(parcel, 0) }
            } else
                parcel.writeInt(0)
        }
        btnFirstTextRes.also { value ->
            if(value != null) {
                parcel.writeInt(1)
                parcel.writeInt(value)
            } else
                parcel.writeInt(0)
        }
        btnSecondTextRes.also { value ->
            if(value != null) {
                parcel.writeInt(1)
                parcel.writeInt(value)
            } else
                parcel.writeInt(0)
        }
        btnThirdTextRes.also { value ->
            if(value != null) {
                parcel.writeInt(1)
                parcel.writeInt(value)
            } else
                parcel.writeInt(0)
        }
        firstButton.also {
            if(it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                // Elements are written back to back with no separator, so the reader depends on
                // each ResultAction consuming exactly what it wrote.
                it.forEach { value -> value.writeToParcel(parcel, 0) }
            } else
                parcel.writeInt(0)
        }
        secondButton.also {
            if(it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { value -> value.writeToParcel(parcel, 0) }
            } else
                parcel.writeInt(0)
        }
        thirdButton.also {
            if(it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { value -> value.writeToParcel(parcel, 0) }
            } else
                parcel.writeInt(0)
        }
        // The Boolean goes out as an int because the constructor reads it back as readInt() != 0.
        parcel.writeInt(if(useDot) 1 else 0)
    }

    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<ErrorFragmentConfig> {
        override fun createFromParcel(parcel: Parcel): ErrorFragmentConfig {
            return ErrorFragmentConfig(parcel)
        }

        /**
         * Returns an array of the given size filled with nulls.
         */
        override fun newArray(size: Int): Array<ErrorFragmentConfig?> {
            return arrayOfNulls(size)
        }
    }


}
