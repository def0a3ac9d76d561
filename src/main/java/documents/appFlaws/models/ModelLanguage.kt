/*
 * Mutable language entry holding a name, a key and a selection flag; equality compares all three.
 */
package documents.appFlaws.models

data class ModelLanguage(
    var langName: String,
    var langKey: String,
    var isSelected: Boolean
)
