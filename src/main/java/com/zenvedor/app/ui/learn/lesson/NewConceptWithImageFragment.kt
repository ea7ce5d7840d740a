/*
 * Shows a "new concept" lesson screen with a title, an explanation and an image taken from the
 * app's assets, and tells the lesson it is done when continue is pressed. The concept passes
 * through the arguments bundle from newInstance to onCreate. onViewCreated then fills the text,
 * enables the continue button and calls setUpImage. setUpImage tries the lowercased image name
 * with each known extension in turn and decodes the first file that opens into the ImageView. It
 * only logs when no file is found.
 */
package com.zenvedor.app.ui.learn.lesson

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.truewine.app.R
import com.zenvedor.app.models.learnmodels.NewConcept
import com.zenvedor.truewine.databinding.FragmentNewConceptWithImageBinding
import java.io.IOException
import java.io.InputStream

/**
 * Bundle key shared by newInstance and onCreate.
 */
private const val ARG_NEW_CONCEPT = "newConcept"

class NewConceptWithImageFragment : Fragment() {
    private var _binding: FragmentNewConceptWithImageBinding? = null
    private val binding get() = _binding!!

    /**
     * Read from the arguments in onCreate; it must be set before onViewCreated uses it.
     */
    private lateinit var newConcept: NewConcept

    var lessonInterface: LessonExerciseInterface? = null

    companion object {
        fun newInstance(newConcept: NewConcept): NewConceptWithImageFragment {
            return NewConceptWithImageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_NEW_CONCEPT, newConcept)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            newConcept = it.getSerializable(ARG_NEW_CONCEPT) as NewConcept
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNewConceptWithImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tagTextView.text = "NEW CONCEPT"
        binding.conceptTitleTextView.text = newConcept.name
        binding.conceptExplanationTextView.text = newConcept.explanation

        // Set up the continue button
        binding.continueButton.apply {
            setBackgroundResource(R.drawable.solid_rounded_purple)
            // Enabled straight away because this screen has no answer to wait for.
            isEnabled = true
            setOnClickListener { continueButtonTapped() }
        }

        // Load image from assets with any applicable file extension
        setUpImage()
    }

    private fun setUpImage() {
        // Extensions are tried in this order, so a ".png" wins over a ".jpg" with the same name.
        val extensions = ".png .jpg"
        var inputStream: InputStream? = null

        Log.e("NewConceptWithImageFragment", "Attempting to load image: ${newConcept.imageName?.lowercase()} with any known extension")
        val assetManager = requireContext().assets

        // Each pass appends one extension to the lowercased image name.
        for (ext in extensions.split(" ")) {
            try {
                // Attempt to open the file with the current extension
                inputStream = assetManager.open("${newConcept.imageName?.lowercase()}$ext")
                // open either returns a stream or throws, so the first successful open ends the
                // loop.
                if (inputStream != null) break
            } catch (e: IOException) {
                // A file missing under one extension is expected; the loop moves on to the next
                // extension.
                Log.d("NewConceptWithImageFragment", "Error loading image: $e")
            }
        }

        if (inputStream != null) {
            // decodeStream returns null for data it cannot decode, which leaves the ImageView
            // without a bitmap.
            val bitmap = BitmapFactory.decodeStream(inputStream)
            binding.imageView.setImageBitmap(bitmap)
            try {
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            // With no image found the screen still works, showing only the text and the button.
            Log.e("NewConceptWithImageFragment", "Image not found: ${newConcept.imageName?.lowercase()} with any known extension")
        }
    }

    fun continueButtonTapped() {
        // Reports a result of true to the lesson.
        lessonInterface?.finishedQuestion(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
