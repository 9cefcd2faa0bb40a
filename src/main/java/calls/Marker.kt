/*
 * Declares an interface in the calls package with no members.
 */
package calls

interface Marker
