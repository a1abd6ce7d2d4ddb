/*
 * Base subclass holding one State, created with each instance.
 */
package app.holder

class Holder : Base() {
    /**
     * Java callers read state as a public field, without a getter.
     */
    @JvmField
    val state = State()
}
