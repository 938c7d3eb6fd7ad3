package app.holder

import app.holder.MultiTypeHolder

import org.json.JSONObject

/** A class represents YouTube Player options.  */
class PlayerOptions(@JvmField val options: JSONObject) {

    companion object {
        /** default player options where controls are shown and video is not auto played  */
        @JvmField
        val DEFAULT: PlayerOptions

        /**
         * Starts from the full parameter set built for an unknown type, then turns controls on, so
         * DEFAULT differs from it only in controls=1.
         */
        init {
            val holder = MultiTypeHolder(0)
            holder.putJsonOption(1, "controls")
            DEFAULT = PlayerOptions(holder.target as JSONObject)
        }
    }

    override fun toString(): String {
        return options.toString()
    }
}
