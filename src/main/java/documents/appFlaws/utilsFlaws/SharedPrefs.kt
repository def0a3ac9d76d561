/*
 * Declares SharedPrefs, an empty class with no members or behavior.
 */
package documents.appFlaws.utilsFlaws

class SharedPrefs
