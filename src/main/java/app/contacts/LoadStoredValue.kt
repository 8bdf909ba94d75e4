package app.contacts

import gemini.GeminiClient

/**
 * Generates an image for the view model's backgroundPrompt.
 */
internal suspend fun BackgroundGenerator(viewModel: CalmevioViewModel) = GeminiClient.generateImage(viewModel.backgroundPrompt)
