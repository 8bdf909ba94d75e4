package config

/** Named setting values. */
class Settings(@JvmField val values: Map<String, Any?>)
