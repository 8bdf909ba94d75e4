package lists

import bible.SendRecord

/**
 * The LazyColumn key of a list item. Kind 11 is the history list, kind 4 the home screen's recent
 * list: both list records, keyed by the record's id.
 */
class ItemKeySelectors(kind: Int) : (Any?) -> Any {
    /**
     * Keys are record ids, so ids must be unique within a list. An item that is not a SendRecord
     * throws.
     */
    override fun invoke(item: Any?): Any = (item as SendRecord).id
}
