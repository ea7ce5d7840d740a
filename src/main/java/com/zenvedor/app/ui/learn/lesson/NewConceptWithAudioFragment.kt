/*
 * Shows a "new concept" lesson screen with a title, an explanation and a tappable sound, and tells
 * the hosting lesson when the user continues. newInstance puts the concept into the arguments
 * bundle and onCreate reads it back, so it must be present before onViewCreated fills the views
 * and wires the two click listeners. Tapping the audio container plays "<soundName
 * lowercased>.mp3" from the app's assets. The icon shows a playing state until playback completes.
 * The binding and the player only live between onCreateView and onDestroyView.
 */
package com.zenvedor.app.ui.learn.lesson

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.truewine.app.R
import com.zenvedor.app.models.learnmodels.NewConceptWithAudio
import com.zenvedor.truewine.databinding.FragmentNewConceptWithAudioBinding
import java.io.IOException

/**
 * Bundle key that newInstance writes and onCreate reads; both sides must use this same string.
 */
private const val ARG_CONCEPT_WITH_AUDIO = "newConceptWithAudio"

class NewConceptWithAudioFragment : Fragment() {
    private var _binding: FragmentNewConceptWithAudioBinding? = null
    /**
     * Non-null accessor that is only valid between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Set in onCreate only when arguments exist, so a fragment not built through newInstance would
     * throw on first use in onViewCreated.
     */
    private lateinit var newConceptWithAudio: NewConceptWithAudio
    /**
     * Holds the last player started so onDestroyView can release it; null before any tap and after
     * teardown.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Assigned by the hosting lesson; while null, pressing continue has no effect.
     */
    var lessonInterface: LessonExerciseInterface? = null

    companion object {
        @JvmStatic
        fun newInstance(newConceptWithAudio: NewConceptWithAudio) = NewConceptWithAudioFragment().apply {
            arguments = Bundle().apply {
                // The concept is stored as a Serializable so it is restored with the arguments
                // when the fragment is recreated.
                putSerializable(ARG_CONCEPT_WITH_AUDIO, newConceptWithAudio)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            newConceptWithAudio = it.getSerializable(ARG_CONCEPT_WITH_AUDIO) as NewConceptWithAudio
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNewConceptWithAudioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set titles and explanations
        binding.tagTextView.text = "NEW CONCEPT"
        binding.tagTextView.setTextColor(android.graphics.Color.parseColor("#7C47E6"))

        binding.conceptTitleTextView.text = newConceptWithAudio.name
        binding.conceptExplanationTextView.text = newConceptWithAudio.explanation

        // Set sound name
        binding.soundNameTextView.text = newConceptWithAudio.name.capitalize()

        // Set up backgrounds
        binding.frameLayout5.setBackgroundColor(Color.WHITE)
        binding.audioIconView.setBackgroundResource(R.drawable.purpleplay)
        binding.audioContainer.setBackgroundResource(R.drawable.custom_rounded_corners_white)


        // Set up click listeners
        binding.audioContainer.setOnClickListener { playSound() }
        binding.continueButton.setOnClickListener { continueButtonTapped() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment, which can outlive its view, does not hold
        // them after the view is gone, and stops the sound that belongs to this screen.
        _binding = null
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun continueButtonTapped() {
        // Reports completion with a null result, whereas the image concept screen passes true.
        lessonInterface?.finishedQuestion(null)
    }

    fun playSound() {
        // For example, a soundName of "Oak" opens "oak.mp3" from the assets folder.
        val soundNameLower = newConceptWithAudio.soundName.lowercase()
        try {
            // Load the audio file with .mp3 extension
            val afd = requireContext().assets.openFd("$soundNameLower.mp3")
            mediaPlayer = MediaPlayer().apply {
                // An asset descriptor points into the packaged file, so the start offset and
                // length are both needed to select just this sound's bytes.
                setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                afd.close()
                // prepare() blocks until the player is ready, and start() is only valid after it
                // returns.
                prepare()
                start()
                // The icon switches to the playing image here, and the completion listener
                // switches it back.
                binding.audioIconView.setBackgroundResource(R.drawable.purpleplaying)

                // A sound still playing when the view goes is released in onDestroyView.
                setOnCompletionListener {
                    Log.d("NewConceptWithAudioFragment", "Playback completed")
                    // Safe calls on _binding are used because playback can finish after the view
                    // is destroyed, when binding would throw.
                    _binding?.audioIconView?.setBackgroundResource(R.drawable.purpleplay)

                    release()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Log.d("NewConceptWithAudioFragment", "Error playing sound $e")
        }
    }

}
