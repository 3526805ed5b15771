/*
 * Builds one alternation from a list of grammars, lifting the members of each nested ChoiceGrammar
 * one level up in their original order.
 */
package app.grammar

class ChoiceGrammar(sourceGrammars: List<Grammar>) : Grammar(0), GroupGrammar {
    override val grammars: ArrayList<Grammar> = ArrayList()

    init {
        // Nested choices are flattened into this one
        for (grammar in sourceGrammars) {
            if (grammar is ChoiceGrammar) {
                grammars.addAll(grammar.grammars)
            } else {
                grammars.add(grammar)
            }
        }
    }
}
