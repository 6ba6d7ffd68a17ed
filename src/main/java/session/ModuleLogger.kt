/*
 * Declares an empty class with no members or behavior yet.
 */
package session

class ModuleLogger {
}
