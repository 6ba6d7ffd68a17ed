/*
 * Declares an empty class holding an empty nested entry class.
 */
package session

class ModuleRegistry {
    class RegistryEntry {
    }
}
