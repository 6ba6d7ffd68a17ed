/*
 * Declares an empty class holding an empty nested options class.
 */
package session

class ModuleEvents {
    class EventOptions {
    }
}
