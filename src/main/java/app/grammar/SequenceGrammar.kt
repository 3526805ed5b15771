/*
 * Builds one sequence from a list of grammars, splicing each nested SequenceGrammar's members in
 * place, so their order is kept while one level of nesting is removed.
 */
package app.grammar

class SequenceGrammar(sourceGrammars: List<Grammar>) : Grammar(0), GroupGrammar {
    override val grammars: ArrayList<Grammar> = ArrayList()

    init {
        // Nested sequences are flattened into this one
        for (grammar in sourceGrammars) {
            if (grammar is SequenceGrammar) {
                grammars.addAll(grammar.grammars)
            } else {
                grammars.add(grammar)
            }
        }
    }
}
