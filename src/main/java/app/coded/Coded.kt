package app.coded

/** A server answer that carries a result code. */
interface Coded {
    val code: String
}
