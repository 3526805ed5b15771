package handlers

/**
 * Handles one value: the lambdas that screens hand to ActivityCallbackRouter.
 */
typealias ValueHandler = (Any?) -> Any?
