/*
 * An empty final subclass of ArrayEquality that adds no members.
 */
package util2

class ArrayHelpers : ArrayEquality() {
    
}
