package platform

/** The formatter a MultiWrapper of another kind holds on API 28 and later; no member is called. */
class ModernFormatter
