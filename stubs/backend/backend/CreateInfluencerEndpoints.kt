/*
 * Part of the backend stand-in (BackendStandIn.kt): creating and editing the user's own influencers
 * (visual attribute options, portrait jobs, generated personas, text moderation) and their state;
 * the influencers made join the ones InfluencerState serves.
 */
package backend

import com.lorvavio.android.vaib.http.model.DeleteInfluencerRequest
import com.lorvavio.android.vaib.http.model.EditInfluencerResponse
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.http.model.JobStatus
import com.lorvavio.android.vaib.http.model.ModerationResponse
import com.lorvavio.android.vaib.http.model.ModerationTextRequest
import com.lorvavio.android.vaib.http.model.PostJobResponse
import com.lorvavio.android.vaib.http.model.createinfluencer.CreateInfluencerRequest
import com.lorvavio.android.vaib.http.model.createinfluencer.EditInfluencerRequest
import com.lorvavio.android.vaib.http.model.createinfluencer.GeneratePersona
import com.lorvavio.android.vaib.http.model.createinfluencer.GeneratePortraitRequest
import com.lorvavio.android.vaib.http.model.createinfluencer.GeneratePortraitResponse
import com.lorvavio.android.vaib.http.model.createinfluencer.InfluencerVisualAttrs
import com.lorvavio.android.vaib.http.model.feeds.MediaDisplayRatio
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Random
import java.util.UUID
import javax.imageio.ImageIO

/** What creating influencers needs: the options offered per attribute, the jobs started, the words refused. */
class CreateInfluencerState {
    val ages = mutableListOf("18-24", "25-34", "35-44")
    /** Attribute (as GeneratePortraitRequest names it) -> options; body types differ by gender. */
    val imageOptions = mutableMapOf(
        "ethnicity" to mutableListOf("Asian", "Black", "Caucasian", "Latin"),
        "hair_color" to mutableListOf("Black", "Brown", "Blonde", "Red"),
        "face_shape" to mutableListOf("Oval", "Round", "Square", "Heart"),
        "eye_color" to mutableListOf("Brown", "Blue", "Green", "Grey"),
        "skin_type" to mutableListOf("Fair", "Medium", "Olive", "Dark"),
    )
    val bodyTypes = mutableMapOf(
        "Female" to mutableListOf("Slim", "Athletic", "Curvy", "Petite"),
        "Male" to mutableListOf("Slim", "Athletic", "Muscular", "Stocky"),
    )
    val names = mutableMapOf("Female" to mutableListOf("Ava", "Mia", "Luna"), "Male" to mutableListOf("Leo", "Max", "Kai"))
    /** Words that moderation refuses, wherever they stand in a text (case-insensitive). */
    val refusedWords = mutableListOf("hate", "kill")
    /** Polls a portrait job takes before it is done. */
    var pollsPerJob = 2
    val jobs = mutableMapOf<String, PortraitJob>()
}

class PortraitJob(val userId: String, val request: GeneratePortraitRequest) {
    var polls = 0
}

internal fun BackendStandIn.createInfluencerEndpoints() {
    val created = state.createInfluencer
    route("GET", "/user-created-influencer/visual/attributes") { call ->
        val gender = call.query["gender"]?.firstOrNull()
        val bodyTypes = created.bodyTypes[gender]
            ?: return@route Reply.error(400, "invalid_gender", "No options for gender $gender")
        fun options(attr: String, names: List<String>) = names.map {
            InfluencerVisualAttrs.ImageOption(it, placeholder("attrs", "$attr-$gender-$it", it.hashCode()))
        }
        Reply.json(gson, InfluencerVisualAttrs(
            ages = created.ages.toList(),
            ethnicities = options("ethnicity", created.imageOptions.getValue("ethnicity")),
            hairColors = options("hair_color", created.imageOptions.getValue("hair_color")),
            faceShapes = options("face_shape", created.imageOptions.getValue("face_shape")),
            eyeColors = options("eye_color", created.imageOptions.getValue("eye_color")),
            bodyTypes = options("body_type", bodyTypes),
            skinTypes = options("skin_type", created.imageOptions.getValue("skin_type")),
        ))
    }
    route("POST", "/moderation/text") { call ->
        val content = call.json(ModerationTextRequest::class.java).content
        Reply.json(gson, moderate(content))
    }

    // * portraits: a job is pending until it has been polled pollsPerJob times, then holds count portraits *
    route("POST", "/user-created-influencer/profile-pic/job") { call ->
        val user = call.user ?: return@route Reply.error(401, "unauthorized", "Sign in first")
        val request = call.json(GeneratePortraitRequest::class.java)
        val jobId = UUID.randomUUID().toString()
        created.jobs[jobId] = PortraitJob(user.id, request)
        Reply.json(gson, PostJobResponse(jobId))
    }
    route("GET", "/user-created-influencer/profile-pic/job-result") { call ->
        val jobId = call.query["job_id"]?.firstOrNull()
        val job = created.jobs[jobId]?.takeIf { it.userId == call.userId }
            ?: return@route Reply.error(404, "not_found", "No job $jobId")
        job.polls++
        if (job.polls < created.pollsPerJob) {
            val status = if (job.polls == 1) JobStatus.PENDING else JobStatus.IN_PROGRESS
            return@route Reply.json(gson, GeneratePortraitResponse(100 * job.polls / created.pollsPerJob, status, null, null))
        }
        // Seeded by the job id, so polling the same finished job again gives the same picks and
        // placeholder colours.
        val random = Random(jobId.hashCode().toLong())
        val images = (0 until job.request.count).map { i ->
            val metadata = portraitMetadata(job.request, random)
                ?: return@route Reply.json(gson, GeneratePortraitResponse(100, JobStatus.FAILURE, null, null))
            val file = "$jobId-$i.png"
            GeneratePortraitResponse.Image(placeholder("influencers", file.removeSuffix(".png"), random.nextInt()), file, metadata)
        }
        Reply.json(gson, GeneratePortraitResponse(100, JobStatus.SUCCEED, MediaDisplayRatio(3, 4), images))
    }

    // * personas: written from what the request says about the character *
    route("POST", "/user-created-influencer/persona/generate-persona") { call ->
        val req = call.json(GeneratePersona.AllRequest::class.java)
        val from = if (req.nationality.isBlank()) req.ethnicity else req.nationality
        // Up to two of the tags influencers have (those the tags page offers), chosen by the name.
        val tags = state.influencers.all.flatMap { it.tagList }.distinct().filterIndexed { i, _ -> (req.name.length + i) % 3 == 0 }.take(2)
        Reply.json(gson, GeneratePersona.AllResponse(
            intro = "Hi, I'm ${req.name}, ${req.age}, $from. ${tags.joinToString(" and ")} at heart.",
            unifiedPersonality = "${req.name} is ${tags.joinToString(", ").lowercase()} and talks like a ${req.age}-year-old ${req.gender.lowercase()}.",
            tagList = tags,
        ))
    }
    route("POST", "/user-created-influencer/persona/generate-info") { call ->
        val req = call.json(GeneratePersona.RawSingleRequest::class.java)
        val text = when (req.type) {
            "intro" -> "Hi, I'm ${req.name}, ${req.age}."
            "unified_personality" -> "${req.name} is a ${req.age}-year-old ${req.gender.lowercase()} from ${req.ethnicity}."
            else -> "${req.name}: Hello! ${req.unifiedPersonality.orEmpty()}".trim()
        }
        Reply.json(gson, GeneratePersona.RawSingleResponse(req.type, text))
    }

    // * the user's influencers *
    route("POST", "/user-created-influencer") { call ->
        val user = call.user ?: return@route Reply.error(401, "unauthorized", "Sign in first")
        val req = call.json(CreateInfluencerRequest::class.java)
        val refused = moderate(req.name)
        if (req.name.isBlank() || !refused.result) return@route Reply.error(400, "invalid_name", refused.message ?: "A name is needed")
        if (!state.media.containsKey("influencers/${req.profileImageFileName}")) {
            return@route Reply.error(400, "invalid_portrait", "No generated portrait ${req.profileImageFileName}")
        }
        val id = UUID.randomUUID().toString()
        state.influencers.all += Influencer(
            influencerId = id, name = req.name, slug = "${req.name.lowercase().replace(' ', '-')}-${id.take(8)}",
            desc = req.intro, profilePicUrl = req.profileImageFileName, tags = req.tagList,
            isUserCreated = true, creatorUserId = user.id, chatEnabled = true,
            roleplayEnabled = req.roleplayEnabled, genderRaw = req.gender,
            persona = Influencer.Persona(
                req.gender, req.intro, req.ageSpecified, req.ethnicity, req.nationality, req.unifiedPersonality,
                req.unifiedExampleDialogues, req.roleplayScenarios, req.roleplayFirstMessages,
            ),
            visual = Influencer.Visual(req.hairColor, req.hairStyle, req.faceShape, req.eyeColor, req.bodyType, req.skinType),
        )
        Reply.json(gson, EditInfluencerResponse(id))
    }
    route("PATCH", "/user-created-influencer") { call ->
        val req = call.json(EditInfluencerRequest::class.java)
        val all = state.influencers.all
        val at = all.indexOfFirst { it.influencerId == req.influencerId && it.creatorUserId == call.userId }
        if (at < 0) return@route Reply.error(404, "not_found", "No influencer of yours ${req.influencerId}")
        val old = all[at]
        all[at] = old.copy(
            desc = req.intro, tags = req.tagList, roleplayEnabled = req.roleplayEnabled,
            persona = (old.persona ?: Influencer.Persona()).copy(
                intro = req.intro, nationality = req.nationality, unifiedPersonality = req.unifiedPersonality,
                unifiedExampleDialogues = req.unifiedExampleDialogues, roleplayScenarios = req.roleplayScenarios,
                roleplayFirstMessages = req.roleplayFirstMessages,
            ),
        )
        Reply.json(gson, EditInfluencerResponse(old.influencerId))
    }
    route("DELETE", "/user-created-influencer") { call ->
        val id = call.json(DeleteInfluencerRequest::class.java).influencerId
        if (!state.influencers.all.removeIf { it.influencerId == id && it.creatorUserId == call.userId }) {
            return@route Reply.error(404, "not_found", "No influencer of yours $id")
        }
        Reply.noContent()
    }
}

/** Refused when the text holds one of the refused words; the message names it. */
private fun BackendStandIn.moderate(content: String): ModerationResponse {
    val word = state.createInfluencer.refusedWords.firstOrNull { content.contains(it, ignoreCase = true) }
        ?: return ModerationResponse(result = true, moderatedText = content.trim())
    return ModerationResponse(result = false, message = "\"$word\" violates our code of conduct. Try another.")
}

/**
 * A portrait's attributes: the requested ones, a random pick from the options where the request
 * says Random; null (the job fails) when the request names a value the options don't hold.
 */
private fun BackendStandIn.portraitMetadata(req: GeneratePortraitRequest, random: Random): GeneratePortraitResponse.Metadata? {
    val created = state.createInfluencer
    var invalid = false
    fun pick(value: String, options: List<String>): String = when {
        value == "Random" || value.isBlank() -> options[random.nextInt(options.size)]
        value in options -> value
        else -> { invalid = true; options.first() }
    }
    val gender = pick(req.gender, created.bodyTypes.keys.toList())
    val ages = pick(req.age, created.ages).split('-').map { it.trim().toInt() }
    val metadata = GeneratePortraitResponse.Metadata(
        ageSpecified = ages.first() + random.nextInt(ages.last() - ages.first() + 1),
        name = req.name.takeUnless { it.isBlank() || it == "Random" } ?: pick("Random", created.names.getValue(gender)),
        gender = gender,
        ethnicity = pick(req.ethnicity, created.imageOptions.getValue("ethnicity")),
        hairColor = pick(req.hairColor, created.imageOptions.getValue("hair_color")),
        hairStyle = req.hairStyle,
        faceShape = pick(req.faceShape, created.imageOptions.getValue("face_shape")),
        eyeColor = pick(req.eyeColor, created.imageOptions.getValue("eye_color")),
        bodyType = pick(req.bodyType, created.bodyTypes.getValue(gender)),
        skinType = pick(req.skinType, created.imageOptions.getValue("skin_type")),
        nationality = req.nationality,
    )
    return metadata.takeUnless { invalid }
}

/** Stores a plain one-colour PNG as media dir/name.png and answers its URL. */
private fun BackendStandIn.placeholder(dir: String, name: String, colorSeed: Int): String {
    val key = "$dir/$name.png"
    if (!state.media.containsKey(key)) {
        // Every portrait and attribute image here is a flat one-colour 90x120 PNG, kept in memory
        // and served by the /media route.
        val image = BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB)
        val rgb = 0x404040 or (colorSeed and 0xBFBFBF)
        for (x in 0 until image.width) for (y in 0 until image.height) image.setRGB(x, y, rgb)
        val out = ByteArrayOutputStream()
        ImageIO.write(image, "png", out)
        state.media[key] = Media("image/png", out.toByteArray())
    }
    return "$baseUrl/media/$key"
}
