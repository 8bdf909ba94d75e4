package app.contacts

import gemini.GeminiClient

/**
 * Generates an image for the view model's recipient.
 */
internal suspend fun LoadStoredValue(viewModel: CalmevioViewModel) = GeminiClient.generateImage(viewModel.recipient)
