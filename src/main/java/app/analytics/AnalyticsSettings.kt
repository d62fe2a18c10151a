package app.analytics

// Extra settings handed to the attribution SDK's config; BillingConfig only carries them
class AnalyticsSettings
